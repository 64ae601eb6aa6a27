/*
 * Carries one option's label and whether it is chosen. ChoiceReAdapter reads both on each bind, so
 * a setChoice call changes the look only once that row is bound again.
 */
package com.ixrarel.doctor.utils.lx.view.bean;

public class ChoiceBeanLx {

    private String name;
    private boolean choice;
    public ChoiceBeanLx (String name,boolean choice){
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
