package brinoria.technicaldictionary;

/**
 * One row of favitemsListAdapter: a title with the date and time it was saved.
 */
public class favitems {
    private String title, date, time;

    public favitems(String title, String date, String time) {
        this.title = title;
        this.date = date;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getdate() {
        return date;
    }

    public String gettime() {
        return time;
    }
}
