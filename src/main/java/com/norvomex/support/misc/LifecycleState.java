package com.norvomex.support.misc;

/**
 * Each constant maps to a lower-case string that both toString() and fromString() use.
 */
public enum LifecycleState {

    GROUP_A("default"),
    GROUP_B("resumed"),
    GROUP_C("restarted");

    private final String value;

    private LifecycleState(String value) {
        this.value = value;
    }

    /**
     * Cast string to LifecycleState.
     *
     * @param text string to cast.
     * @return cast result, GROUP_A if nothing matches.
     */
    public static LifecycleState fromString(String text) {
        // Matching is exact and case-sensitive; null or unknown text falls back to GROUP_A, so
        // this never returns null.
        for (LifecycleState state : LifecycleState.values()) {
            if (state.value.equals(text)) {
                return state;
            }
        }
        return GROUP_A;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
