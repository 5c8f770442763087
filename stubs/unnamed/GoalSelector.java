package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the host game's goal selector: runs goals by priority (lower first). */
public class GoalSelector {
    private final Map<Goal, Integer> priorities = new LinkedHashMap<>();
    private final List<Goal> running = new ArrayList<>();

    public void addTask(int priority, Goal goal) { priorities.put(goal, priority); }

    public void removeTask(Goal goal) {
        priorities.remove(goal);
        if (running.remove(goal)) goal.stop();
    }

    /**
     * Stops goals that may not continue; starts each usable goal in priority order, stopping running goals of
     * lower priority whose mutex bits overlap (a goal never displaces one of equal or higher priority); ticks the
     * running ones.
     */
    public void onUpdateTasks() {
        for (Goal g : new ArrayList<>(running)) {
            if (!g.canContinueToUse()) { g.stop(); running.remove(g); }
        }
        List<Goal> order = new ArrayList<>(priorities.keySet());
        order.sort((a, b) -> priorities.get(a) - priorities.get(b));
        for (Goal g : order) {
            if (running.contains(g)) continue;
            int p = priorities.get(g);
            List<Goal> blocking = new ArrayList<>();
            boolean blocked = false;
            for (Goal r : running) {
                if ((r.getMutexBits() & g.getMutexBits()) == 0) continue;
                if (priorities.get(r) <= p) { blocked = true; break; }
                blocking.add(r);
            }
            if (blocked || !g.canUse()) continue;
            // Stops blocking goals without asking; the real selector keeps goals that are not
            // interruptible.
            for (Goal r : blocking) { r.stop(); running.remove(r); }
            g.start();
            running.add(g);
        }
        for (Goal g : new ArrayList<>(running)) g.tick();
    }
}
