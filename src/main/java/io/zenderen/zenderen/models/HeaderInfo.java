/*
 * Header state that MainActivity applies: logo, title and back arrow visibility.
 */
package io.zenderen.zenderen.models;

public class HeaderInfo {
    public boolean showLogo;
    public String title;
    public boolean showBackButton;
}
