/*
 * Names four fragment kinds, each holding a string equal to its constant name.
 */
package com.jalvadex.app.mrjx.net.enums;

public enum FragmentTypes {

    FEATURED("FEATURED"),
    DIALYNEWPRODUCT("DIALYNEWPRODUCT"),
    SPIKEVALUE("SPIKEVALUE"),
    CLASSIFICATION("CLASSIFICATION");

    String value;

    private FragmentTypes(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // FEATURED prints as FragmentTypes{value='FEATURED'} rather than the plain name; name()
        // gives the bare constant.
        final StringBuilder sb = new StringBuilder("FragmentTypes{");
        sb.append("value='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
