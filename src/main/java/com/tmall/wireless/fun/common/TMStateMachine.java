/*
 * Table-driven state machine. addState and addEvent store names and return ids equal to their list
 * positions, and each State maps event ids to a next State. sendEvent returns one shared Event if
 * the current state accepts the event, or null if it does not. The caller may add values and then
 * call send(), which runs the target state's callback and moves to that state. setCurrentState
 * must come before any sendEvent, and a state needs setCallback before it is entered.
 */
package com.tmall.wireless.fun.common;

import android.content.ContentValues;
import android.util.SparseArray;

import java.util.ArrayList;

public final class TMStateMachine {
    private ArrayList<String> stateNames = new ArrayList<String>();
    private ArrayList<String> eventNames = new ArrayList<String>();

    private State             currentState;
    private Event             pendingEvent = new Event();

    public static final class State {
        private SMStateCallback     callback;
        /**
         * Keyed by event id; addTransition allows each event only one next state.
         */
        private SparseArray<State> transitions = new SparseArray<State>();

        private int                id;
        private TMStateMachine machine;

        private State(int id, SMStateCallback callback, TMStateMachine machine) {
            this.id = id;
            this.callback = callback;
            this.machine = machine;
        }

        private State(int id, TMStateMachine machine) {
            this.id = id;
            this.machine = machine;
        }

        /**
         * Runs the callback with this state's id as the new state and returns itself, so send()
         * can pass it straight to setCurrentState.
         */
        private State notifyStateChanged(int previousState, int eventId, ContentValues values) {
            callback.onStateChanged(this.id, previousState, eventId, values);
            return this;
        }

        private boolean hasTransition(int event) {
            return transitions.get(event) != null;
        }

        private State getNextState(int event) {
            return transitions.get(event);
        }

        public boolean isState(int state) {
            return state == id;
        }

        public void setCallback(SMStateCallback callback) {
            this.callback = callback;
        }

        /**
         * Throws on the first event already mapped for this state, but earlier events in the same
         * call stay added. For events 1, 2, 1, it stores 1 and 2 and then throws.
         */
        public void addTransition(State nextState, int... events) throws Exception {
            for (int event : events) {
                if (transitions.get(event) != null) {
                    log("Duplicate event", machine.getStateName(id) + " " + machine.getEventName(event));
                    throw new Exception("Duplicate event id : " + event);
                }
                transitions.put(event, nextState);
            }
        }
    }

    public static final class Event {
        private TMStateMachine machine;
        private int        eventId;
        public ContentValues values = new ContentValues();

        public void send() {
            // The callback runs before setCurrentState, so inside onStateChanged the machine still
            // holds the previous state.
            machine.setCurrentState(machine.currentState.getNextState(eventId).notifyStateChanged(machine.currentState.id, eventId, values));
        }
    }

    private Event getPendingEvent(int id) {
        if (currentState.hasTransition(id)) {
            // The single Event is reused: each accepted event clears its values and stores the id
            // under "eventID-key", so an Event returned earlier loses its data.
            pendingEvent.values.clear();
            pendingEvent.eventId = id;
            pendingEvent.values.put("eventID-key", id);
            return pendingEvent;
        } else {
            log("State Machine", "Unacceptable event '" + eventNames.get(id) + "'");
            return null;
        }
    }

    private static <T> void log(String tag, T msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append("|").append(msg);
    }

    public TMStateMachine() {
        pendingEvent.machine = this;
    }

    public State addState(String name) {
        stateNames.add(name);
        return new State(stateNames.size() - 1, this);
    }

    public void setCurrentState(State initState) {
        currentState = initState;
    }

    public int addEvent(String name) {
        eventNames.add(name);
        return eventNames.size() - 1;
    }

    public Event sendEvent(int event) {
        log("State Machine", "event '" + eventNames.get(event) + "' Under state '" + stateNames.get(currentState.id) + "'");
        return getPendingEvent(event);
    }

    public String getStateName(int stateId) {
        return stateNames.get(stateId);
    }

    public String getEventName(int eventId) {
        return eventNames.get(eventId);
    }

    public static interface SMStateCallback {
        void onStateChanged(int currentState, int previousState, int eventId, ContentValues extraValues);
    }
}
