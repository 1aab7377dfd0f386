/*
 * Two untyped read-only members, primary and secondary, with no behavior of its own.
 */
package views

/** A writer's store (primary) and the name it writes under (secondary); DispatchRunnable kind 3. */
interface SeekBarBinding {
    val primary: Any
    val secondary: Any
}
