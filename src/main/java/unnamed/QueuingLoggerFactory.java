/*
 * Hands out one SubstituteLogger per name, creating it on first request, and all loggers share the
 * factory's eventQueue. The async flag is read only at creation, so enableAsync affects loggers
 * created after it, not those already handed out. reset drops both the cached loggers and any
 * queued events, and getLoggerList returns a copy.
 */
package unnamed;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.SubstituteLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class QueuingLoggerFactory implements ILoggerFactory {
   boolean async = false;
   final Map loggers = new HashMap();
   final LinkedBlockingQueue eventQueue = new LinkedBlockingQueue();

   @Override
   public synchronized Logger getLogger(String name) {
      SubstituteLogger logger = (SubstituteLogger)this.loggers.get(name);
      if (logger == null) {
         logger = new SubstituteLogger(name, this.eventQueue, this.async);
         this.loggers.put(name, logger);
      }
      return logger;
   }

   public void reset() {
      this.loggers.clear();
      this.eventQueue.clear();
   }

   public LinkedBlockingQueue getEventQueue() {
      return this.eventQueue;
   }

   public List getLoggerList() {
      return new ArrayList(this.loggers.values());
   }

   public void enableAsync() {
      this.async = true;
   }
}
