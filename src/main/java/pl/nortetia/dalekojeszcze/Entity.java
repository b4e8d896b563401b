/*
 * Base for named, numbered records; construction rejects a null name, and the id is taken as
 * given.
 */
package pl.nortetia.dalekojeszcze;

public class Entity {
    private String name;
    private int id;

    public Entity(int id, String name) {
        if (name == null) {
            throw new IllegalArgumentException("Entity name can't be null");
        }
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
