/*
 * Runs a finite state machine whose states and events are integer ids, issued in insertion order
 * by addState and addEvent. A caller creates states, wires them with addTransitions and
 * setCallback, and sets the start state with setCurrentState. For each event it then calls
 * handleEvent and fires the trigger that comes back. fire looks up the target in the current
 * state's transition table, runs the target's callback and makes the target current. One
 * EventTrigger serves every accepted event, so calls to handleEvent and fire must alternate.
 */
package unnamed;

import android.content.ContentValues;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * States and events are identified by their insertion index in the name lists. Those ids only mean
 * something to the machine that issued them.
 */
public final class StateMachine {
    /**
     * The one trigger reused for every accepted event; its link back to this machine is set once,
     * in the constructor.
     */
    private EventTrigger pendingEvent;
    public State currentState;
    /**
     * An event's id is its position in this list; getEventName and the log lines look names up by
     * that index.
     */
    private ArrayList<String> eventNames = new ArrayList<>();
    private ArrayList<String> stateNames = new ArrayList<>();

    /**
     * Receives the id of the state entered, the id of the state left, the event id and the
     * trigger's values.
     */
    public interface TransitionCallback {
        void onTransition(int stateId, int lastState, int eventId, ContentValues values);
    }

    public StateMachine() {
        this.pendingEvent = new EventTrigger();
        this.pendingEvent.machine = this;
    }

    // Logging is disabled; the message is only built.
    public static <T> void log(String prefix, T msg) {
        String s = prefix + "|" + msg;
    }

    /**
     * The new state has no callback yet. Call setCallback before any transition enters it, because
     * recordEvent calls the callback directly.
     */
    public State addState(String stateName) {
        this.stateNames.add(stateName);
        // The id is the index just added, so the first state gets 0 and the second 1; state ids
        // and event ids come from separate lists and can be equal.
        return new State(this.stateNames.size() - 1, this);
    }

    public void setCurrentState(State initState) {
        this.currentState = initState;
    }

    public int addEvent(String eventName) {
        this.eventNames.add(eventName);
        return this.eventNames.size() - 1;
    }

    /**
     * Requires currentState to be set. Returns the shared trigger, not a copy, and its values are
     * cleared on each accepted event, so fire it before handling another event. Returns null when
     * the current state has no transition for the event.
     */
    public EventTrigger handleEvent(int eventId) {
        // Both names are looked up by index, so an id this machine never issued throws
        // IndexOutOfBoundsException here, and a null currentState throws NullPointerException,
        // before the transition check.
        log("State Machine", "event '" + this.eventNames.get(eventId) + "' Under state '" + this.stateNames.get(this.currentState.id) + "'");
        if (this.currentState.hasTransition(eventId)) {
            // Clearing first drops any values a caller added for the previous event.
            this.pendingEvent.values.clear();
            this.pendingEvent.eventId = eventId;
            // The values always carry the event id under "eventID-key".
            this.pendingEvent.values.put("eventID-key", Integer.valueOf(eventId));
            return this.pendingEvent;
        }
        // A refused event leaves both the trigger and the current state unchanged.
        log("State Machine", "Unacceptable event '" + this.eventNames.get(eventId) + "'");
        return null;
    }

    public String getStateName(int stateId) {
        return this.stateNames.get(stateId);
    }

    public String getEventName(int eventId) {
        return this.eventNames.get(eventId);
    }

    public static final class EventTrigger {
        public int eventId;
        public StateMachine machine;
        public ContentValues values = new ContentValues();

        /**
         * The target's callback runs before the state switch, so it still sees the old
         * currentState. A transition back to the same state also runs the callback.
         */
        public void fire() {
            // Relies on handleEvent having accepted eventId under the same current state, so the
            // lookup finds a target; recordEvent returns that target, which becomes current.
            this.machine.setCurrentState(this.machine.currentState.getTransition(this.eventId).recordEvent(this.machine.currentState.id, this.eventId, this.values));
        }
    }

    public static final class State {
        private TransitionCallback callback;
        public int id;
        private StateMachine machine;
        /**
         * Maps an event id to its target state; an event with no entry is refused by handleEvent.
         */
        private SparseArray<State> transitions;

        private State(int stateId, TransitionCallback cb, StateMachine m) {
            this.transitions = new SparseArray<>();
            this.id = stateId;
            this.callback = cb;
            this.machine = m;
        }

        private State(int stateId, StateMachine m) {
            this.transitions = new SparseArray<>();
            this.id = stateId;
            this.machine = m;
        }

        /**
         * Returns this state so that fire can hand the result straight to setCurrentState.
         */
        public State recordEvent(int lastState, int eventId, ContentValues values) {
            this.callback.onTransition(this.id, lastState, eventId, values);
            return this;
        }

        public boolean hasTransition(int eventId) {
            // SparseArray.get returns null for a missing key, so a non-null target means the
            // transition exists.
            return this.transitions.get(eventId) != null;
        }

        public State getTransition(int eventId) {
            return this.transitions.get(eventId);
        }

        public boolean isState(int stateId) {
            // Compares ids only, so a state from another machine with the same index also matches.
            return stateId == this.id;
        }

        public void setCallback(TransitionCallback cb) {
            this.callback = cb;
        }

        /**
         * Throws when this state already has a transition for an event. Events listed before the
         * duplicate remain registered.
         */
        public void addTransitions(State nextState, int... events) throws Exception {
            for (int i : events) {
                // Checked per event, in order: addTransitions(s, 2, 5, 2) registers 2 and 5, then
                // throws on the repeated 2, because a repeat within one call counts as a duplicate
                // too.
                if (this.transitions.get(i) != null) {
                    StateMachine.log("Duplicate event", this.machine.getStateName(this.id) + " " + this.machine.getEventName(i));
                    throw new Exception("Duplicate event id : " + i);
                }
                // An existing target is never replaced; an empty events list adds nothing.
                this.transitions.put(i, nextState);
            }
        }
    }
}
