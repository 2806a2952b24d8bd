/*
 * Decides for each requested domain whether a network download may start.
 */
package hu.gallaren.mind.domainhandler.backend;

import hu.gallaren.mind.domainhandler.domain.RequestedDomain;

public interface InternetConnectionRuler {
	boolean internetConnectionAccepted(RequestedDomain requestedDomain);
}
