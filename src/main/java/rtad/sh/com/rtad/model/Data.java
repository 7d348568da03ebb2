package rtad.sh.com.rtad.model;

/**
 * One news post as the WordPress posts route returns it. Gson fills only the fields named here;
 * title and content each arrive as an object whose "rendered" member holds the HTML.
 */
public class Data {
    private String date;
    private Rendered title;
    private Rendered content;

    public String getDate() {
        return date;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    public static class Rendered {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }
}
