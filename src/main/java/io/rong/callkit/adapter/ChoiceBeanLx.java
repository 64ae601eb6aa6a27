/*
 * A selectable label: a name paired with a selected flag that ChoiceReAdapter reads to pick each
 * chip's colours. setChoice changes the flag in place.
 */
package io.rong.callkit.adapter;

public class ChoiceBeanLx {
    private String name;//名称
    private boolean choice;//是否选中

    public ChoiceBeanLx(String name, boolean choice) {
        this.name = name;
        this.choice = choice;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setName(String name) {
        this.name = name;
    }
}
