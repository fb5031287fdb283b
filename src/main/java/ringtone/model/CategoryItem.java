package ringtone.model;

import e.d.d.b0.b;

public class CategoryItem {

    @b("id")
    public String id;
    @b("name")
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
