/*
 * An implementation only has to supply invoke; execute has a default body that forwards to it.
 */
package app.functions

/** An action handed on to run later; execute() runs it, like invoke(). */
interface ChoiceAction : () -> Any? {
    fun execute(): Any? = invoke()
}
