/*
 * Mutable record of a month string, a day string, a Date, an item type and an item state, plus int
 * codes held in static fields. The static initializer assigns the codes. itemTypeMonth and
 * itemTypeDay can be changed through static setters, which affects every user of the class at
 * once.
 */
package unnamed;

import java.util.Date;

public class ItemRecord {

    public static int itemTypeDay;
    public static int STATE_DEFAULT;
    public static int TYPE_NONE;
    public static int itemTypeMonth;
    public static int TYPE_SHORT;
    public static int TYPE_LONG;
    public String month;
    public String day;
    public Date date;
    public int itemType;
    public int itemState;

    static {
        // The codes overlap: itemTypeDay and TYPE_NONE are both 1, and itemTypeMonth and
        // TYPE_SHORT are both 2. A type value alone therefore does not tell which name it came
        // from.
        itemTypeDay = 1;
        STATE_DEFAULT = 4;
        TYPE_NONE = 1;
        itemTypeMonth = 2;
        TYPE_SHORT = 2;
        TYPE_LONG = 3;
    }


    public ItemRecord() {
        // This is the literal 1, not itemTypeDay, so a later setItemTypeDay call does not change
        // the type of new records.
        this.itemType = 1;
        this.itemState = ItemRecord.STATE_DEFAULT;
    }

    public static int getItemTypeMonth(){
        return ItemRecord.itemTypeMonth;
    }

    public static void setItemTypeMonth(int item_type_month){
        ItemRecord.itemTypeMonth = item_type_month;
    }

    public static void setItemTypeDay(int item_type_day){
        ItemRecord.itemTypeDay = item_type_day;
    }

    public static int getItemTypeDay() {
        return ItemRecord.itemTypeDay;
    }

    public Date getDate(){
        return this.date;
    }

    public void setItemType(int type){
        this.itemType = type;
    }

    public void setMonth(String month){
        this.month = month;
    }

    public void setItemState(int state){
        this.itemState = state;
    }

    public int getItemState() {
        return this.itemState;
    }

    public String getMonth(){
        return this.month;
    }

    public String getDay(){
        return this.day;
    }

    public int getItemType(){
        return this.itemType;
    }

    public void setDate(Date date){
        // Stores the given Date object itself, so later changes to it show through getDate.
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
