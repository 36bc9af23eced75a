// Stands in for the survey SDK's AnnouncementState: nothing in these files reads into it.
package com.instabug.survey.announcements.model;

import java.io.Serializable;

public class AnnouncementState implements Serializable {
}
