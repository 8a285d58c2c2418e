package callback;

/**
 * Marks the party a dialog reports back to; dialog listeners carry it to their handlers.
 */
public interface DialogCallback {
}
