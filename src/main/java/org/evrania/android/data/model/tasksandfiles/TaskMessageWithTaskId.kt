/*
 * Pairs a task message, which may be null, with the id of its task.
 */
package org.evrania.android.data.model.tasksandfiles

data class TaskMessageWithTaskId(var taskId: String, var message: TaskMessage?)
