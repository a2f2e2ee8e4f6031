/*
 * Shared singleton turning an HTML string into styled Spanned text, using legacy block spacing.
 */
package config;

import android.text.Html;
import android.text.Spanned;

public class TextFormatter {
    private static final TextFormatter instance = new TextFormatter();

    public static TextFormatter getInstance() {
        return instance;
    }

    public Spanned toStyledText(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
