// Stands in for the survey SDK's Task: one unit of work run by TaskQueue.
package com.instabug.library.internal.tasks;

public interface Task {
    void execute() throws Exception;
}
