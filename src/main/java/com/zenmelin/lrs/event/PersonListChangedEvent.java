package com.zenmelin.lrs.event;

public class PersonListChangedEvent {

    public String name;
    public boolean flag;

    public PersonListChangedEvent() {}

    public PersonListChangedEvent(String name) {
        this.name = name;
    }

    /**
     * Returns this, so the flag can be chained onto construction.
     */
    public PersonListChangedEvent setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
