// Stand-in for Play In-App Review's ReviewInfo: what a review request hands to launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
