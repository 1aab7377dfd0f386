/*
 * Turns a raw IBinder into a typed interface for one of six remote creator services, picked by the
 * type given at construction. It also builds the AdRequestParcel for an ad load from an
 * AdRequestConfig. asInterface asks the binder for a same-process object under the service's
 * descriptor and falls back to a new proxy when none of the expected type is found. buildAdRequest
 * combines config values with process-wide settings and a stack-trace lookup of the calling class.
 */
package ads.client;

import ads.ipc.AdOverlayCreatorInterface;
import ads.ipc.AdOverlayCreatorProxy;
import ads.ipc.NativeAdViewDelegateCreatorInterface;
import ads.ipc.NativeAdViewDelegateCreatorProxy;
import ads.ipc.NativeAdViewVersion;
import ads.ipc.OfflineUtilsCreatorInterface;
import ads.ipc.OfflineUtilsCreatorProxy;
import ads.ipc.OfflineUtilsVersion;
import ads.ipc.OverlayCreatorVersion;
import adsutil.BinderFactory;
import adsutil.SdkInfo;
import config.PurchaseFlowContinuation;
import ids.IdGenerator;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

public final class ClientCreatorFactory implements BinderFactory {

    /**
     * Selects the asInterface branch: 1 overlay creator, 2 out-of-context tester creator, 3
     * offline utils creator, 4 ad loader builder creator, and 5 native ad view delegate creator.
     * Any other value, including the 0 used by DEFAULT, selects the ad manager creator.
     */
    public final int type;

    public static final ClientCreatorFactory DEFAULT = new ClientCreatorFactory(0);

    public ClientCreatorFactory(int type) {
        this.type = type;
    }

    /**
     * Every branch follows the same steps: a null binder gives null, a local object of the
     * expected type is returned as is, and otherwise the binder is wrapped in a new object.
     */
    @Override
    public Object asInterface(IBinder iBinder) {
        switch (this.type) {
            case 1: {
                // reading the field makes sure its class is initialized
                int overlayVersion = OverlayCreatorVersion.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface overlayInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                if (overlayInterface instanceof AdOverlayCreatorInterface) {
                    return (AdOverlayCreatorInterface) overlayInterface;
                }
                return new AdOverlayCreatorProxy(iBinder);
            }
            case 2: {
                if (iBinder == null) {
                    return null;
                }
                IInterface testerInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                if (testerInterface instanceof OutOfContextTesterCreatorProxy) {
                    return (OutOfContextTesterCreatorProxy) testerInterface;
                }
                // Cases 2 and 3 pass the descriptor and variant 0 to their proxy explicitly; the
                // other branches use constructors that take only the binder.
                return new OutOfContextTesterCreatorProxy(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
            }
            case 3: {
                // reading the field makes sure its class is initialized
                int offlineVersion = OfflineUtilsVersion.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface offlineInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (offlineInterface instanceof OfflineUtilsCreatorInterface) {
                    return (OfflineUtilsCreatorInterface) offlineInterface;
                }
                return new OfflineUtilsCreatorProxy(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            }
            case 4:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (queryLocalInterface instanceof AdLoaderBuilderCreatorStub) {
                    return (AdLoaderBuilderCreatorStub) queryLocalInterface;
                }
                return new AdLoaderBuilderCreatorStub(iBinder);
            case 5: {
                // reading the field makes sure its class is initialized
                int nativeAdViewVersion = NativeAdViewVersion.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface nativeInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                if (nativeInterface instanceof NativeAdViewDelegateCreatorInterface) {
                    return (NativeAdViewDelegateCreatorInterface) nativeInterface;
                }
                return new NativeAdViewDelegateCreatorProxy(iBinder);
            }
            default:
                if (iBinder == null) {
                    return null;
                }
                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                if (iInterface instanceof AdManagerCreatorProxy) {
                    return (AdManagerCreatorProxy) iInterface;
                }
                return new AdManagerCreatorProxy(iBinder);
        }
    }

    /**
     * Builds the request sent on an ad load. It copies keywords, extras, targeting, exclusions and
     * search params from the config and fills version 8, timestamp -1, request type -1 and
     * orientation -1 as fixed values. A null config ends in a NullPointerException.
     */
    public static AdRequestParcel buildAdRequest(Context context, AdRequestConfig adRequestConfig) {
        Context applicationContext;
        int indexOf = 0;
        if (adRequestConfig == null) {
            throw null;
        }
        List list = null;
        // An empty keyword collection leaves keywords null rather than an empty list; otherwise
        // they become a read-only copy.
        if (!adRequestConfig.keywords.isEmpty()) {
            list = Collections.unmodifiableList(new ArrayList(adRequestConfig.keywords));
        }
        PurchaseFlowContinuation sdkSettings = AdsSettings.getInstance().sdkSettings;
        SdkInfo sdkInfo = AdClientRegistry.instance.sdkInfo;
        String processName = SdkInfo.getProcessName(context);
        // The request is marked as a test request when the current process name appears in the
        // config's testDeviceIds or in the settings' trustedProcesses.
        boolean isTestDevice = adRequestConfig.testDeviceIds.contains(processName) || new ArrayList(sdkSettings.trustedProcesses).contains(processName);
        // Only the bundle stored under the AdMobAdapter class name becomes the request's extras,
        // and the whole config extras go in as mediationExtras. If that key is absent, the
        // constructor turns the null into an empty Bundle.
        Bundle bundle = adRequestConfig.extras.getBundle(AdMobAdapter.class.getName());
        String str = null;
        // The caller lookup runs only when an application context exists; without one, str stays
        // null.
        if ((applicationContext = context.getApplicationContext()) != null) {
            String packageName = applicationContext.getPackageName();
            // finds the class that called loadAd on one of the SDK's ad classes
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Walks the frames from the top of the stack toward its callers. For example, if frame
            // 5 is loadAd on one of the SDK ad classes, the class name of frame 6, the code that
            // called loadAd, is taken.
            while (true) {
                // Stopping one frame before the end keeps stackTrace[indexOf + 1] in range; with
                // no match, str is null.
                if (indexOf + 1 >= stackTrace.length) {
                    str = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[indexOf];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (SdkInfo.AD_CLASS_1.equalsIgnoreCase(className) || SdkInfo.AD_CLASS_2.equalsIgnoreCase(className) || SdkInfo.AD_CLASS_3.equalsIgnoreCase(className) || SdkInfo.AD_CLASS_4.equalsIgnoreCase(className) || SdkInfo.AD_CLASS_5.equalsIgnoreCase(className) || SdkInfo.AD_CLASS_6.equalsIgnoreCase(className))) {
                    str = stackTrace[indexOf + 1].getClassName();
                    break;
                }
                indexOf++;
            }
            if (packageName != null) {
                // keeps at most the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    for (int i = 2; i > 0 && stringTokenizer.hasMoreElements(); i--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller whose class name contains the shortened package prefix is dropped. For
                // example, "com.example.app.MainActivity" gives null, while "org.lib.Loader" is
                // kept.
                if (str == null || str.contains(packageName)) {
                    str = null;
                }
            } else {
                str = null;
            }
        }
        AdsSettings.getInstance().sdkSettings.getClass();
        // Values below -1 are raised to -1, so -5 becomes -1 and 3 stays 3.
        int max = Math.max(adRequestConfig.maxAdsPerRequest, -1);
        // Picks between null and the empty string by their positions in
        // PurchaseFlowContinuation.order, using ListIndexComparator.
        String str2 = (String) Collections.max(Arrays.asList(new String[]{null, ""}), new ListIndexComparator());
        ArrayList arrayList = new ArrayList(adRequestConfig.categoryExclusions);
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(adRequestConfig.searchParams));
        // Passed as the request's flags field.
        int next = IdGenerator.next(1);
        long j = adRequestConfig.timestamp;
        // By position, the search-params copy fills testDeviceIds, the caller class name str fills
        // adUnitPath, str2 fills sessionId, next fills flags, and the config timestamp fills
        // expiry. The searchParams slot itself is null.
        return new AdRequestParcel(8, -1, bundle, -1, list, isTestDevice, max, false, null, null, null, null, adRequestConfig.extras, adRequestConfig.customTargeting, unmodifiableList, null, str, adRequestConfig.isDesignedForFamilies, null, -1, str2, arrayList, adRequestConfig.verticalAlignment, null, next, j);
    }
}
