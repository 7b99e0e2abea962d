package com.evberio.common.aquery;

/**
 * Points the backend hosts named in the code at another server. When the Java system property
 * "backend.url" is set (e.g. "http://127.0.0.1:8080"), a URL that starts with one of the hosts
 * below has that scheme and host replaced by the property value; the path and query are kept.
 * Other URLs, and all URLs while the property is unset or empty, are returned unchanged.
 */
final class BackendUrl {
	static final String PROPERTY = "backend.url";

	private static final String[] HOSTS = { "http://api.recruit.example",
			"http://api.jobs.example", "http://service.example",
			"https://service.example", "https://api.example",
			"http://img.example" };

	private BackendUrl() {
	}

	static String resolve(String url) {
		String base = System.getProperty(PROPERTY);
		if (url == null || base == null || base.length() == 0) {
			return url;
		}
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		for (String host : HOSTS) {
			if (url.startsWith(host)) {
				String rest = url.substring(host.length());
				if (rest.length() == 0 || rest.charAt(0) == '/' || rest.charAt(0) == '?') {
					return base + rest;
				}
			}
		}
		return url;
	}
}
