/*
 * Holds two strings set once in the constructor and read only through getters; neither is checked
 * for null.
 */
package me.bazinga;

public final class StringPair {

    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }
}
