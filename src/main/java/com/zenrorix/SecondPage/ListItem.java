package com.zenrorix.SecondPage;

/**
 * One story: its heading and its description.
 */
public class ListItem {

    private String head;
    private String desc;

    public ListItem() {
    }

    public ListItem(String head, String desc) {
        this.head = head;
        this.desc = desc;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
