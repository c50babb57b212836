package meteor.lookup;

import java.util.Vector;

/**
 * Simple Queue for send and receive buffers
 *
 */

public class MeteorMessageQueue {

    private Vector queue;
    /**
     * Used only as the initial capacity at construction. setSize changes nothing afterwards, and
     * the Vector grows without bound.
     */
    private int size = 500000;
    public MeteorMessageQueue() {
        queue = new Vector(size);
    }

    public void setSize(int i) {
        size = i;
    }

    public synchronized void enqueue(Object element) {
        queue.add(element);
        notify();
    }

    /**
     * Adds a destination and its message together, so that the pairs of several senders do not
     * interleave: the sender thread takes each message right after its destination.
     */
    public synchronized void enqueue(Object destination, Object message) {
        enqueue(destination);
        enqueue(message);
    }

    /**
     * Blocks while the queue is empty and returns elements in the order they were added. An
     * exception during the wait is printed, and waiting continues.
     */
    public synchronized Object dequeue() {
        while(queue.isEmpty()) {
            try {
                wait();
            } catch (Exception e) {
                System.err.println(e);
            }
        }
        return queue.remove(0);
    }

}
