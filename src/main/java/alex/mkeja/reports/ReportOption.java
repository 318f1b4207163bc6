package alex.mkeja.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reason a user can pick when reporting a property or a comment. id and description come from
 * the server; selected is only the state of its row in the report sheet and is never sent.
 * Serializable, because the fetched list travels to the sheet inside an Intent.
 */
public class ReportOption implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("description")
    private String description;

    private transient boolean selected;

    public ReportOption(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
