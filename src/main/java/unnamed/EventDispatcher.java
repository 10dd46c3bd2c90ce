/*
 * Routes posted events to handlers registered per event class, running each delivery on the
 * executor stored with that handler. Until dispatchQueued runs, post only buffers events in
 * pendingQueue. dispatchQueued takes the buffer under the lock, sets the field to null for good
 * and replays the buffered events through post in their original order. From then on, post goes
 * straight to delivery. register, post's queue check and the queue swap all synchronize on this
 * instance.
 */
package unnamed;

import com.google.firebase.components.Preconditions;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventDispatcher implements EventRegistry, EventSubscriber {
   /**
    * Maps each event class to a ConcurrentHashMap from handler to executor, so a handler
    * registered twice for one class keeps only its latest executor.
    */
   private final Map subscribersByType = new HashMap();
   private Queue pendingQueue = new ArrayDeque();
   private final Executor executor;

   EventDispatcher(Executor executor) {
      this.executor = executor;
   }

   private synchronized Set getSubscribers(Event event) {
      throw null;
   }

   @Override
   public synchronized void register(Class type, Executor executor, EventHandler handler) {
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(handler);
      Preconditions.checkNotNull(executor);
      if (!this.subscribersByType.containsKey(type)) {
         this.subscribersByType.put(type, new ConcurrentHashMap());
      }

      ((ConcurrentHashMap)this.subscribersByType.get(type)).put(handler, executor);
   }

   @Override
   public void registerDefault(Class type, EventHandler handler) {
      this.register(type, this.executor, handler);
   }

   void dispatchQueued() {
      Queue events;
      synchronized(this) {
         events = this.pendingQueue;
         if (events != null) {
            // Nulling the field inside the lock makes every later post, including the replay
            // below, skip the buffer, and makes a second dispatchQueued call replay nothing.
            this.pendingQueue = null;
         } else {
            events = null;
         }
      }

      if (events != null) {
         Iterator iterator = events.iterator();

         while(iterator.hasNext()) {
            Object event = iterator.next();
            EventChecks.ensureEvent(event);
            this.post((Event) event);
         }
      }

   }

   public void post(Event event) {
      Preconditions.checkNotNull(event);

      // Events are held back until the pending queue has been flushed
      synchronized(this) {
         if (this.pendingQueue != null) {
            this.pendingQueue.add(event);
            return;
         }
      }

      Iterator iterator = this.getSubscribers(event).iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         ((Executor)entry.getValue()).execute(DispatchTasks.create(entry, event));
      }

   }
}
