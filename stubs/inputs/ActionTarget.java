package inputs;

/**
 * A library internal that R8 merged into MultiClickListener (mode 5). No job of the app reaches it.
 */
public interface ActionTarget {
    void trigger();
}
