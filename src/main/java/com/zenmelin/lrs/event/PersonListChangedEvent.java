/*
 * Carries either a gift receiver list or a name, plus a flag. Each constructor fills at most one
 * of the list and the name and leaves the other null with the flag false. setFlag returns this
 * same instance, so a flag can be chained onto the constructor call.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.module.present.PersonPopItem;

import java.util.ArrayList;

public class PersonListChangedEvent {

    public String name;
    public boolean flag;
    /** The room's gift receivers as they now stand, when the list changed. */
    public ArrayList<PersonPopItem> personList;

    public PersonListChangedEvent() {}

    public PersonListChangedEvent(ArrayList<PersonPopItem> personList) {
        this.personList = personList;
    }

    public PersonListChangedEvent(String name) {
        this.name = name;
    }

    public PersonListChangedEvent setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
