package flc.ast.bean;

/**
 * A tab of the send screen: its title and whether it is the one shown.
 */
public class TransferTabBean {
    private String text;
    /**
     * Only this flag changes after construction; the title is fixed.
     */
    private boolean selected;

    public TransferTabBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
