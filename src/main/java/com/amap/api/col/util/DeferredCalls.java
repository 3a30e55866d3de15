/*
 * Records method calls as a target, a method name and arguments, so they can be replayed later
 * through reflection. addCall takes the name from frame 3 of the current thread's stack trace.
 * flush looks each call up on the target's class, invokes it and then empties the list. Both
 * methods synchronize on the instance.
 */
package com.amap.api.col.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Synchronized place for buffering deferred calls.
 */
public final class DeferredCalls {
	/**
	 * Set by flush and cleared only by addCall, so a second flush with no new call in between does
	 * nothing.
	 */
	public boolean flushing;
	public ArrayList<PendingCall> pendingCalls;
	
	public DeferredCalls() {
		this.flushing = false;
		this.pendingCalls = new ArrayList<PendingCall>();
	}

  /**
   * A call recorded for later invocation.
   */
  public static final class PendingCall {
    public Object target; // Object the method is invoked on.
    public String methodName;
    public Class<?>[] paramTypes;
    public Object[] args;

    public PendingCall(Object target, String methodName,
                Object... args) {
        this.target = target;
        this.methodName = methodName;
        // With no arguments, paramTypes and args stay null, which reflection treats as an empty
        // parameter list.
        if (args != null && args.length > 0) {
    	    this.paramTypes = new Class[args.length];
            for (int i = 0; i < args.length; ++i) {
        	    // Parameter types are the arguments' runtime classes, so the first lookup needs a
        	    // method declared with exactly those types.
        	    this.paramTypes[i] = args[i].getClass();
            }
        this.args = new Object[args.length];
        for (int i = 0; i < args.length; ++i) {
    	    this.args[i] = args[i];
            }
        }
    }
    }
    
  
    /**
     * Invokes the pending calls.
     * For every pending call lookup the method with exactly matching parameter types and then
     * call it. If it's impossible then take just the first interface from each type and
     * lookup again
     */
	public synchronized void flush() {
		if (this.flushing) {
			return;
		}
		this.flushing = true;
		// Each call's failure is caught and printed inside the loop, so one bad call does not stop
		// the rest.
		for (int i = 0; i < this.pendingCalls.size(); ++i) {
			PendingCall currentCall = this.pendingCalls.get(i);
			try {
				if (currentCall.target != null) {
					Class<?> type = currentCall.target.getClass();
					Method method = null;
					try {
					        // getDeclaredMethod finds only methods declared on the target's own
					        // class, not inherited ones.
					        method = type.getDeclaredMethod(currentCall.methodName, currentCall.paramTypes);
					} catch (NoSuchMethodException e) {
					        if (currentCall.paramTypes != null && currentCall.paramTypes.length > 0) {
					                Class<?>[] paramTypes = new Class<?>[currentCall.paramTypes.length];
						        for (int l = 0; l < currentCall.paramTypes.length; l++) {
						                // The retry swaps each type for the first interface its
						                // class declares itself.
						                if (currentCall.paramTypes[l].getInterfaces().length > 0) {
						                        paramTypes[l] = currentCall.paramTypes[l].getInterfaces()[0];
						         }
						        }
						        method = type.getDeclaredMethod(currentCall.methodName, paramTypes);
					        }
				        }
					if (method != null) {
					  // Allows private methods to be invoked.
					  method.setAccessible(true);
					  method.invoke(currentCall.target, currentCall.args);
					}
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		// Failed calls are cleared as well, so they are never retried.
		this.pendingCalls.clear();
	}
	
    public synchronized void addCall(Object target, Object... args) {
      try {
        // Determine the caller's function name.
        StackTraceElement[] stackTraceElements = Thread.currentThread()
            .getStackTrace();
        if (stackTraceElements != null && stackTraceElements.length >= 3) {
          PendingCall pendingCall = new PendingCall(
              target,
              stackTraceElements[3].getMethodName(),
              args);
		  this.pendingCalls.add(pendingCall);
        }
      } catch (java.lang.Throwable t) {
      }
      // Reopens flushing so that the next flush replays the calls added since the last one.
      this.flushing = false;
    }
  }
