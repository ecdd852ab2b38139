/*
 * Models a catalog as a mutable tree of plain data: two lists of groups, each group holding
 * sections, and each section holding items and labels. Lombok generates accessors, equals,
 * hashCode and toString from the fields, so instances compare equal when all nested lists match
 * element by element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Catalog {
    /**
     * Lombok leaves static constants out of the generated equals, hashCode and toString.
     */
    public static final int SIZE_FACTOR = 5;

    public static final int OFFSET = 2;

    private ArrayList<Group2> primaryGroups;
    private ArrayList<Group2> secondaryGroups;

    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static final class Group2 {
        private ArrayList<Section> sections;
        private String title;
        private int code;
        private String description;
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static final class Section {
        /**
         * Lombok skips generating methods that already exist, so these hand-written accessors
         * stand in for id's, as setQuantity does in Item.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int id;
        private int rank;
        private int level;
        private ArrayList<Item> items;
        private List<String> labels;
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Item {
        /**
         * This is the only constructor, so new items start with zero quantity, levels and price.
         */
        public Item() {

        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        private int quantity;
        private int minLevel;
        private double price;
        private int maxLevel;
    }
}
