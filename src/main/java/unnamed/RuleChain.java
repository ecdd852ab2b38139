package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.runner.Description;

public class RuleChain implements StatementDecorator {
	private static final RuleChain EMPTY = new RuleChain(Collections.emptyList());

	private List<StatementDecorator> rules;

	private RuleChain(List<StatementDecorator> rules) {
		this.rules = rules;
	}

	/**
	 * Returns an empty {@code RuleChain}.
	 *
	 * @return an empty {@link RuleChain}
	 */
	public static RuleChain empty() {
		return EMPTY;
	}

	/**
	 * Returns a {@code RuleChain} with a single rule.
	 *
	 * @param r
	 *        the outermost {@link StatementDecorator}
	 *
	 * @return a {@link RuleChain} with the given rule
	 */
	public static RuleChain of(StatementDecorator r) {
		return empty().with(r);
	}

	@Override
	public ThrowingRunnable apply(
			ThrowingRunnable base,
			Description description) {
		ThrowingRunnable result = base;
		for (StatementDecorator each : rules)
			result = each.apply(result, description);
		return result;
	}

	/**
	 * Create a new {@code RuleChain}, which encloses {@code r} with the
	 * rules of the current one.
	 *
	 * @param r
	 *        a {@link StatementDecorator}
	 *
	 * @return a new {@link RuleChain}.
	 */
	public RuleChain with(StatementDecorator r) {
		List<StatementDecorator> rules = new ArrayList<>();
		rules.add(r);
		rules.addAll(this.rules);
		return new RuleChain(rules);
	}
}
