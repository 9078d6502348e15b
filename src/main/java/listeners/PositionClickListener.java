/*
 * Receives each new step count; StepService implements it and passes itself to its step counters.
 */
package listeners;

/**
 * 计步器把最新步数报给使用者
 */
public interface PositionClickListener {
    void notifySteps(int steps);
}
