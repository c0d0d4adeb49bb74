package tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachments2.TaskStatusFormatter
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId
import org.evrania.android.data.model.tasksandfiles.TaskStatus
import org.evrania.android.databinding.ItemTaskBinding
import app.adapter.BaseListAdapter
import java.util.Comparator
import java.util.Date

class TaskListAdapter(private val taskResourcesHelper: TaskStatusFormatter) : BaseListAdapter<Task, TaskViewHolder>() {

    private val activeTasks = ArrayList<Task>()

    private var onTaskClickListener: (Task) -> Unit = {}

    private var highlightColor: Int? = null
    private var searchQuery: String? = null
    private var searchSuffix: String? = null
    private val comparator = TaskComparator()

    fun setOnTaskClickListener(listener: (Task) -> Unit) {
        onTaskClickListener = listener
    }

    fun setHighlightColor(color: Int?) {
        highlightColor = color
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    fun setSearchSuffix(suffix: String?) {
        searchSuffix = suffix
    }

    private fun notifyDiff(oldItems: List<Task>) {
        val diffResult = DiffUtil.calculateDiff(
            TaskDiffCallback(oldItems, items)
        )
        diffResult.dispatchUpdatesTo(this)
    }

    private fun maxDate(first: Date?, second: Date?): Date? {
        return if (first != null && second != null) {
            if (first.after(second)) first else second
        } else {
            first ?: second
        }
    }

    private fun upsertTask(task: Task, collection: ArrayList<Task>) {
        val existing = collection.find { it.id == task.id }
        val idx = collection.indexOf(existing)
        if (idx >= 0) {
            collection[idx] = task
        } else {
            collection.add(task)
        }
    }

    private fun removeActiveTask(taskId: String) {
        val active = activeTasks.find { it.id == taskId }
        val idx = activeTasks.indexOf(active)
        if (idx >= 0) {
            if (activeTasks[idx].status == TaskStatus.PENDED) {
                activeTasks.removeAt(idx)
            } else {
                activeTasks[idx] = activeTasks[idx].copy(newMessagesCount = 0)
            }
        }
    }

    private fun updateItemsStatus(taskId: String, filterStatus: TaskStatus) {
        val task = items.find { it.id == taskId }
        val idx = items.indexOf(task)
        if (idx >= 0) {
            val oldItems = ArrayList(items)
            val finalTask: Task = items[idx].copy(newMessagesCount = 0)
            if (finalTask.status == TaskStatus.PENDED) {
                finalTask.status = TaskStatus.DONE
                if (filterStatus == TaskStatus.ALL || filterStatus == finalTask.status) {
                    items[idx] = finalTask
                } else {
                    items.removeAt(idx)
                }
            } else {
                items[idx] = finalTask
            }
            items.sortWith(comparator)
            notifyDiff(oldItems)
        }
    }

    override fun clear() {
        activeTasks.clear()
        super.clear()
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<Task>, newActiveItems: List<Task>) {
        if (newItems.isEmpty()) {
            setEmpty(true)
        }
        val oldItems = ArrayList(this.items)
        newItems.forEach {
            upsertTask(it, this.items as ArrayList<Task>)
        }
        this.items.sortWith(comparator)

        if (newActiveItems.isNotEmpty()) {
            newActiveItems.forEach {
                upsertTask(it, activeTasks)
            }
            activeTasks.sortWith(comparator)
        }
        notifyDiff(oldItems)
    }

    fun onTaskMessageReceived(taskMessageWithTaskId: TaskMessageWithTaskId) {
        val taskId = taskMessageWithTaskId.taskId

        val task = items.find { it.id == taskId }
        val taskIdx = items.indexOf(task)

        val activeTask = activeTasks.find { it.id == taskId }
        val activeIdx = activeTasks.indexOf(activeTask)

        if (activeIdx >= 0) {
            val updatedTask = activeTasks[activeIdx].copy(
                newMessagesCount = activeTasks[activeIdx].newMessagesCount + 1,
                lastMessageTime = Date()
            )
            activeTasks[activeIdx] = updatedTask
            activeTasks.sortWith(comparator)
            if (taskIdx >= 0) {
                val oldItems = ArrayList(this.items)
                items[taskIdx] = updatedTask
                items.sortWith(comparator)
                notifyDiff(oldItems)
            }
        } else if (taskIdx >= 0) {
            val oldItems = ArrayList(this.items)
            items[taskIdx] = items[taskIdx].copy(
                newMessagesCount = items[taskIdx].newMessagesCount + 1,
                lastMessageTime = Date(),
                status = TaskStatus.PENDED
            )
            if (items[taskIdx].status != TaskStatus.DONE) {
                activeTasks.add(items[taskIdx])
                activeTasks.sortWith(comparator)
            }
            items.sortWith(comparator)
            notifyDiff(oldItems)
        }
    }

    fun bindTask(holder: TaskViewHolder, position: Int) {
        holder.bind(
            items[position],
            highlightColor,
            searchQuery,
            searchSuffix
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(parent, taskResourcesHelper, onTaskClickListener, binding)
    }

    fun removeTask(taskId: String, filterStatus: TaskStatus) {
        removeActiveTask(taskId)
        updateItemsStatus(taskId, filterStatus)
    }

    fun updateTask(task: Task, filterStatus: TaskStatus) {
        val oldItems = ArrayList(items)
        val taskFromListIdx = items.indexOf(
            items.find { it.id == task.id })
        val activeIdx = activeTasks.indexOf(
            activeTasks.find { it.id == task.id })

        when {
            activeIdx >= 0 -> {
                val newTask = activeTasks[activeIdx]
                task.newMessagesCount = newTask.newMessagesCount
                task.lastMessageTime = maxDate(task.lastMessageTime, newTask.lastMessageTime)
                if (task.status === TaskStatus.DONE && task.newMessagesCount != 0) {
                    task.status = TaskStatus.PENDED
                }

                if (task.status === TaskStatus.DONE) {
                    activeTasks.removeAt(activeIdx)
                } else {
                    activeTasks[activeIdx] = task
                }

                when {
                    taskFromListIdx >= 0 -> {
                        if (filterStatus == TaskStatus.ALL || filterStatus == task.status) {
                            items[taskFromListIdx] = task
                        } else {
                            items.removeAt(taskFromListIdx)
                        }
                    }
                    else -> {
                        if (filterStatus == TaskStatus.ALL || task.status == filterStatus) {
                            items.add(task)
                        }
                    }
                }
            }
            else -> {
                when {
                    taskFromListIdx >= 0 -> {
                        if (filterStatus == TaskStatus.ALL || filterStatus == task.status) {
                            val oldTask = items[taskFromListIdx]
                            task.newMessagesCount = oldTask.newMessagesCount
                            task.lastMessageTime =
                                maxDate(task.lastMessageTime, oldTask.lastMessageTime)
                            items[taskFromListIdx] = task
                        } else {
                            items.removeAt(taskFromListIdx)
                        }
                    }
                    else -> {
                        if (filterStatus == TaskStatus.ALL || task.status == filterStatus) {
                            items.add(task)
                        }
                    }
                }

                if (task.status != TaskStatus.DONE) {
                    activeTasks.add(task)
                }
            }
        }
        items.sortWith(comparator)
        activeTasks.sortWith(comparator)
        notifyDiff(oldItems)
    }

    fun markTaskViewed(taskId: String) {
        val taskFromListIdx = items.indexOf(
            items.find { it.id == taskId })
        val activeIdx = activeTasks.indexOf(
            activeTasks.find { it.id == taskId })

        when {
            activeIdx >= 0 -> {
                val task = activeTasks[activeIdx].copy(
                    lastMessageTime = Date()
                )
                activeTasks[activeIdx] = task
                activeTasks.sortWith(comparator)
                if (taskFromListIdx >= 0) {
                    val oldItems = ArrayList(items)
                    items[taskFromListIdx] = task
                    items.sortWith(comparator)
                    notifyDiff(oldItems)
                }
            }
            taskFromListIdx >= 0 -> {
                val oldItems = ArrayList(items)
                val oldTask = items[taskFromListIdx]
                items[taskFromListIdx] = oldTask.copy(
                    lastMessageTime = Date()
                )
                items.sortWith(comparator)
                notifyDiff(oldItems)
            }
        }
    }

    // View type 1 marks the first DONE task that follows the non-DONE ones
    override fun getItemViewType(position: Int): Int {
        return if (position - 1 >= 0 && items[position].status == TaskStatus.DONE && items[position - 1].status != TaskStatus.DONE) {
            1
        } else if (position == 0 && items[position].status == TaskStatus.DONE) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        bindTask(holder as TaskViewHolder, position)
    }

    private class TaskComparator : Comparator<Task> {
        override fun compare(firstTask: Task, secondTask: Task): Int =
            when {
                firstTask.status === secondTask.status -> {
                    when {
                        firstTask.lastMessageTime != null && secondTask.lastMessageTime != null -> {
                            secondTask.lastMessageTime!!.compareTo(firstTask.lastMessageTime!!)
                        }
                        firstTask.lastMessageTime != null -> -1
                        secondTask.lastMessageTime != null -> 1
                        firstTask.date != null && secondTask.date != null -> {
                            secondTask.date!!.compareTo(firstTask.date!!)
                        }
                        firstTask.date != null -> -1
                        secondTask.date != null -> 1
                        else -> 0
                    }
                }
                firstTask.status === TaskStatus.PENDED -> {
                    if (secondTask.status === TaskStatus.WAITING_FOR_USER_ACTION) {
                        1
                    } else {
                        -1
                    }
                }
                firstTask.status === TaskStatus.IN_PROGRESS -> {
                    when (secondTask.status) {
                        TaskStatus.DONE -> -1
                        else -> 1
                    }
                }
                firstTask.status === TaskStatus.WAITING_FOR_USER_ACTION -> {
                    -1
                }
                firstTask.status === TaskStatus.DONE -> {
                    1
                }
                else -> 0
            }
    }

    companion object
}
