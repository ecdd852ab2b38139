package unnamed;

/**
 * Handles a request command in four steps. It finds the TagInfo for the context, checks whether a
 * config update is needed, validates the request, then routes it under the real tag.
 */
public final class TaskDispatcher extends Packet {
	
	public TaskDispatcher(BaseCommand command) {
		super(command);
	}

	@Override
	public final void dispatch(BaseCommand command) {
		// Fails with ClassCastException if the command is not a RequestCommand.
		RequestCommand request = (RequestCommand) command;
		TagInfo info = TagInfoRegistry.find(context);
		if (info == null) {
			ResultNotifier.getInstance().notifyError(request.getRequestId(), 1005);
			return;
		}
		String realTag = info.getRealTag();

		// An error is reported, yet routing continues, with a ConnectConfigUpdateCommand in place
		// of the original command.
		if (info.needsConfigUpdate()) {
			ResultNotifier.getInstance().notifyError(request.getRequestId(), 1004);
			command = new ConnectConfigUpdateCommand();
		} else {
			int result = RequestValidator.validate(request);
			if (result != 0) {
				ResultNotifier.getInstance().notifyError(request.getRequestId(), result);
				return;
			}
		}

		CommandRouter.route(context, realTag, command);
	}
}
