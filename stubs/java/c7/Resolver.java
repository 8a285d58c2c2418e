package c7;

/**
 * Finds the constant of an enum whose name equals a server string, ignoring case.
 */
public final class Resolver {

    /** The result of a lookup: the constant, or null when none matched. */
    public static final class Result<E extends Enum<E>> {
        private final E value;

        Result(E value) {
            this.value = value;
        }

        public E get() {
            return value;
        }
    }

    private Resolver() {
    }

    public static <E extends Enum<E>> Result<E> resolve(Class<E> type, String name) {
        if (name != null) {
            for (E constant : type.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(name)) {
                    return new Result<>(constant);
                }
            }
        }
        return new Result<>(null);
    }
}
