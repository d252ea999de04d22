package linking

typealias LinkHandler = dc.HostLinkHandler
