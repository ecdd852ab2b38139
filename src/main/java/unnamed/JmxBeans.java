/*
 * Registers an object as an MBean on the platform MBean server, but only when the user's git
 * config turns JMX on for one of the object's interfaces. The object name combines the namespace
 * with the object's class simple name, and a bean already registered under that name is replaced.
 * Config read failures and JMX errors are logged and return null.
 */
package unnamed;

import org.eclipse.jgit.util.SystemReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.ConfigInvalidException;

public class JmxBeans {
	private static final Logger log = LoggerFactory.getLogger(JmxBeans.class);

	/**
	 * For a class named Foo and namespace "repo" this yields org.eclipse.jgit/repo:type=Foo.
	 */
	private static ObjectName createObjectName(Class t, String nameSpace) throws MalformedObjectNameException {
		return new ObjectName(String.format("org.eclipse.jgit/%s:type=%s",
				nameSpace,
				t.getSimpleName()));
	}

	@Nullable
	public static ObjectInstance registerBean(Object t, String nameSpace) {
		boolean _f = false;
		try {
			// Only interfaces declared directly by the runtime class are checked, each against the
			// config key jmx.<InterfaceSimpleName> with default false; the first true value ends
			// the loop.
			Class[] clsArr = t.getClass().getInterfaces();
			for (Class cls : clsArr) {
				_f = SystemReader.getInstance().getUserConfig().
						getBoolean("jmx", cls.getSimpleName(), false);
				if (_f) {
					break;
				}
			}
		} catch (IOException | ConfigInvalidException e) {
			log.error(e.getMessage(), e);
			return null;
		}
		// An object with no interfaces, or none switched on, is never registered.
		if (!_f) {
			return null;
		}

		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		try {
			ObjectName name = createObjectName(t.getClass(), nameSpace);
			// Unregistering first lets a repeat registration under the same name replace the old
			// bean instead of failing.
			if(mbs.isRegistered(name)) {
				mbs.unregisterMBean(name);
			}
			return mbs.registerMBean(t, name);
		} catch (MalformedObjectNameException | InstanceAlreadyExistsException
				| MBeanRegistrationException | NotCompliantMBeanException
				| InstanceNotFoundException e) {
			JMException jmException = e;
			log.error(jmException.getMessage(), jmException);
			return null;
		}
	}
}
