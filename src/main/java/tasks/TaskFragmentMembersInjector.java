/*
 * Static helpers that each assign one dependency to a TasksListFragment field: injectTaskRouter
 * sets the adapter, injectTaskEventSource the network state helper and injectTaskNavigator the
 * presenter, and none of them does anything else.
 */
package tasks;

import app.network2.NetworkStateHelper;

import dagger.MembersInjector;

public abstract class TaskFragmentMembersInjector implements MembersInjector {
    public static void injectTaskRouter(TasksListFragment tasksListFragment, TaskListAdapter listAdapter) {
        tasksListFragment.adapter = listAdapter;
    }

    public static void injectTaskEventSource(TasksListFragment tasksListFragment, NetworkStateHelper networkHelper) {
        tasksListFragment.networkStateHelper = networkHelper;
    }

    public static void injectTaskNavigator(TasksListFragment tasksListFragment, TaskListPresenter presenter) {
        tasksListFragment.presenter = presenter;
    }
}
