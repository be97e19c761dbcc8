/*
 * Key wrapping an Integer: two keys are equal when both are exactly of class EventKey and their
 * values are equal or both null.
 */
package com.norvomex.event;

public class EventKey {
	
	public Integer value;
	public EventKey(Integer value, Object sender) {
		this.value = value;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		Class<?> otherClass = obj.getClass();
		if (EventKey.class != otherClass)
			return false;
		EventKey other = (EventKey) obj;
		if (value != null) {
			return value.equals(other.value);
		} else {
			if (other.value != null)
				return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: value 5 gives 31*1+5 = 36; a null value gives 31.
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}
}
