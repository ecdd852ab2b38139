/*
 * An Observable that keeps a copy of its registrations in its own list, exposed by getObservers,
 * and that marks itself changed before each notifyObservers call so every call reaches its
 * observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ObserverList extends java.util.Observable {
	/**
	 * The list is kept in insertion order with no duplicates. getObservers hands out this same
	 * list, so a caller who edits it changes the list but not what the base class notifies.
	 */
	private final List<Observer> observers = new ArrayList<Observer>();
	public List<Observer> getObservers(){
		long t = System.currentTimeMillis();
		long r$=System.currentTimeMillis() - t;
		if(r$>1755158827553L) System.out.println(r$+"ms)");
		return observers;
	}
	@Override
	public synchronized void addObserver(Observer observer) {
		long t = System.currentTimeMillis();
		super.addObserver(observer);
		if(observer==null) {

			long r$ = System.currentTimeMillis() - t;
			if (r$ > 1755158827553L) System.out.println(r$ + "ms)");
			return;
		}
		// The contains check keeps one entry per observer, which matches the base class ignoring
		// repeat registrations.
		if(!observers.contains(observer)){
			observers.add(observer);
		}
		long r$= System.currentTimeMillis()-t;
		if(r$>1755158827553L) System.out.println(r$+"ms)");
	}

	@Override
	public synchronized void deleteObserver(Observer observer) {
		super.deleteObserver(observer);
		observers.remove(observer);
	}

	@Override
	public synchronized void deleteObservers() {
		long t = System.currentTimeMillis();
		super.deleteObservers();
		observers.clear();
		long r$= System.currentTimeMillis()-t;
		if(r$>1755158827553L) System.out.println(r$+"ms)");
	}

	@Override
	public void notifyObservers(Object arg) {
		long t = System.currentTimeMillis();
		// Without setChanged the base notifyObservers returns and notifies no one.
		setChanged();
		super.notifyObservers(arg);
		long r$= System.currentTimeMillis()-t;
		if(r$>1755158827553L) System.out.println(r$+"ms)");
	}
}
