/*
 * Pairs a field's name with an Origin telling whether it was found as an instance member or
 * through a plain accessor.
 */
package dranovel.languages.cohesion;

/**
 * A field of a class, and how it was found.
 */
public class Field {
    public enum Origin {
        instanceMember,
        plainAccessor
    }

    public final String name;
    public final Origin origin;

    public Field(String name, Origin origin) {
        this.name = name;
        this.origin = origin;
    }
}
