package app.epg.model;

import java.util.Date;

/** One EPG programme; Gson fills it from keys title, description, start, end. */
public final class EpgProgram {
    private String title;
    private String description;
    private Date start;
    private Date end;

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public Date getStart() { return start; }

    public Date getEnd() { return end; }
}
