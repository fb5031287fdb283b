/*
 * Holds a category's id and name, which Gson reads from the JSON keys "id" and "name", plus an int
 * bgShape that carries no @SerializedName and stays 0 until something sets it.
 */
package ringtone.model;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public int bgShape;

    public int getBgShape() {
        return bgShape;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBgShape(int bgShape) {
        this.bgShape = bgShape;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
