/*
 * Holds three strings, a title, a second title and a time, set through the constructor or the
 * setters and read back by getters, with no checks, so any of them may be null. toString prints
 * them in braces as key='value' pairs. For example, ("A", "B", "C") prints {title='A',
 * secondTitle='B', time='C'}, and a null field prints as null.
 */
package io.orange.exchange.mvp.ui.mine;

public class ComplexItemEntity {
    private String title;
    private String secondTitle;
    private String time;

    public ComplexItemEntity(String title, String secondTitle, String time) {
        this.title = title;
        this.secondTitle = secondTitle;
        this.time = time;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "{" +
                "title='" + title + '\'' +
                ", secondTitle='" + secondTitle + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
