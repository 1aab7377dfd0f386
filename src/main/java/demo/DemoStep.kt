/*
 * Gives DemoSetupAction the shorter name DemoStep; both names mean one type.
 */
package demo

typealias DemoStep = app.booster.callbacks.DemoSetupAction
