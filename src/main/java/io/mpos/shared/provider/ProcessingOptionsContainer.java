/*
 * Stores processing rules and answers, per scheme, source and transaction type, whether a
 * transaction may run. getProcessingOptions resolves in this order: scheme-and-source entries,
 * then source defaults for allowed schemes, then a built-in ALLOWED options object for allowed
 * schemes, otherwise a built-in BLOCKED one. isTransactionAllowed, isCoBrandingSupported and
 * shouldUseDefaultCvm all build on that lookup. Accessory behaviors, features, per-type blocked
 * schemes and a de_2 value are kept alongside and filled through the add and set methods.
 */
package io.mpos.shared.provider;

import io.mpos.core.common.obfuscated.de_2;
import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.paymentdetails.PaymentDetailsSource;
import io.mpos.transactions.TransactionType;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProcessingOptionsContainer {

	private final static String TAG = ProcessingOptionsContainer.class.getSimpleName();

	/**
	 * Source-level defaults; they apply only to schemes in allowedSchemes.
	 */
	private Map<PaymentDetailsSource, ProcessingOptions> sourceSpecificOptions = new HashMap<>();
	/**
	 * Per-scheme, per-source overrides; they win even for schemes removed from allowedSchemes.
	 */
	private Map<PaymentDetailsScheme, Map<PaymentDetailsSource, ProcessingOptions>> sourceAndSchemeSpecificOptions = new HashMap<>();
	private EnumSet<ProcessingOptions.Behavior> accessoryBehaviors = EnumSet.noneOf(ProcessingOptions.Behavior.class);
	private EnumSet<ProcessingOptions.Feature> features = EnumSet.noneOf(ProcessingOptions.Feature.class);
	/**
	 * Maps a transaction type to the schemes for which it is refused.
	 */
	private Map<TransactionType, Set<PaymentDetailsScheme>> blockedTransactionTypes = new HashMap<>();

	private final ProcessingOptions approvedOptions;
	private final ProcessingOptions blockedOptions;
	private final EnumSet<PaymentDetailsScheme> supportedSchemes = EnumSet.allOf(PaymentDetailsScheme.class);
	/**
	 * Starts with every scheme minus the three removed in the constructor, and decides between
	 * approvedOptions and blockedOptions when no configured entry applies.
	 */
	private final EnumSet<PaymentDetailsScheme> allowedSchemes = EnumSet.allOf(PaymentDetailsScheme.class);
	private de_2 aidConstraints;

	public ProcessingOptionsContainer() {
		approvedOptions = createAllowedProcessingOptions();
		blockedOptions = createBlockedProcessingOptions();

		// these schemes are not allowed by default
		allowedSchemes.remove(PaymentDetailsScheme.GH_LINK);
		allowedSchemes.remove(PaymentDetailsScheme.UNION_PAY);
		allowedSchemes.remove(PaymentDetailsScheme.UNION_PAY_COMMON_DEBIT);

		// Starts with a default de_2, so the getter does not return null until setAidConstraints
		// passes null.
		aidConstraints = new de_2();
	}

	/**
	 * One shared instance is returned to every caller that falls back to it, so changing it
	 * affects all those lookups.
	 */
	private ProcessingOptions createAllowedProcessingOptions() {
		ProcessingOptions processingOptions = new ProcessingOptions();

		processingOptions.setStatus(ProcessingOptions.Status.ALLOWED);
		processingOptions.setFallbackStatus(ProcessingOptions.Status.ALLOWED);
		processingOptions.setFallbackRequiredRetries(0);
		processingOptions.setCvm(ProcessingOptions.CVM.DEFAULT);
		processingOptions.setNoCvmLimit(BigDecimal.ZERO);
		processingOptions.setCoBrandingSupported(true);
		return processingOptions;
	}

	/**
	 * Differs from the allowed options only in its two statuses, so blocked schemes still report
	 * co-branding support and DEFAULT CVM.
	 */
	private ProcessingOptions createBlockedProcessingOptions() {
		ProcessingOptions processingOptions = new ProcessingOptions();

		processingOptions.setStatus(ProcessingOptions.Status.BLOCKED);
		processingOptions.setFallbackStatus(ProcessingOptions.Status.BLOCKED);
		processingOptions.setFallbackRequiredRetries(0);
		processingOptions.setCvm(ProcessingOptions.CVM.DEFAULT);
		processingOptions.setNoCvmLimit(BigDecimal.ZERO);
		processingOptions.setCoBrandingSupported(true);
		return processingOptions;
	}

	/**
	 * A type with no entry is never blocked.
	 */
	private boolean shouldBlockTransaction(
			final PaymentDetailsScheme scheme,
			final TransactionType type
	) {
		if (!blockedTransactionTypes.containsKey(type)) {
			return false;
		}
		return blockedTransactionTypes.get(type).contains(scheme);
	}

	public void addAccessoryBehavior(ProcessingOptions.Behavior behavior) {
		this.accessoryBehaviors.add(behavior);
	}

	public void addAccessoryBehaviors(final Set<ProcessingOptions.Behavior> behaviors) {
		this.accessoryBehaviors.addAll(behaviors);
	}

	public void addDefaultProcessingOptions(final PaymentDetailsSource source, final ProcessingOptions options) {
		this.sourceSpecificOptions.put(source, options);
	}

	public void addFeature(final ProcessingOptions.Feature feature) {
		this.features.add(feature);
	}

	/**
	 * The inner map is created on first use; a repeated scheme and source pair overwrites the
	 * earlier options.
	 */
	public void addSchemeProcessingOptions(final PaymentDetailsScheme scheme, final PaymentDetailsSource source, final ProcessingOptions options) {
		Map<PaymentDetailsSource, ProcessingOptions> sourceSpecific;

		if (!this.sourceAndSchemeSpecificOptions.containsKey(scheme)) {
			sourceSpecific = new HashMap<>();
			this.sourceAndSchemeSpecificOptions.put(scheme, sourceSpecific);
		} else {
			sourceSpecific = this.sourceAndSchemeSpecificOptions.get(scheme);
		}
		sourceSpecific.put(source, options);
	}

	public EnumSet<ProcessingOptions.Behavior> getAccessoryBehaviors() {
		return accessoryBehaviors;
	}

	public de_2 getAidConstraints() {
		return aidConstraints;
	}

	public EnumSet<ProcessingOptions.Feature> getFeatures() {
		return features;
	}

	public ProcessingOptions getProcessingOptions(
			final PaymentDetailsScheme scheme,
			final PaymentDetailsSource source
	) {
		Map<PaymentDetailsSource, ProcessingOptions> schemeAndSourceSpecificOptions, finalOptions;

		// Scheme and source are known
		if (sourceAndSchemeSpecificOptions.containsKey(scheme)
				&& sourceAndSchemeSpecificOptions.get(scheme).containsKey(source)) {
			schemeAndSourceSpecificOptions = sourceAndSchemeSpecificOptions.get(scheme);
			finalOptions = schemeAndSourceSpecificOptions;
		}

		// Only source known
		else if (sourceSpecificOptions.containsKey(source) && allowedSchemes.contains(scheme)) {
			finalOptions = sourceSpecificOptions;
		}

		// No restrictions
		else if (allowedSchemes.contains(scheme)) {
			return approvedOptions;
		}

		// Nope, scheme is blocked
		else {
			return blockedOptions;
		}

		// Both branches that reach here checked containsKey(source), so this returns the stored
		// entry.
		return finalOptions.get(source);
	}

	public Map<PaymentDetailsScheme, Map<PaymentDetailsSource, ProcessingOptions>> getSourceAndSchemeSpecificOptions() {
		return sourceAndSchemeSpecificOptions;
	}

	public Map<PaymentDetailsSource, ProcessingOptions> getSourceSpecificOptions() {
		return sourceSpecificOptions;
	}

	public boolean isCoBrandingSupported(
			final PaymentDetailsScheme scheme,
			final PaymentDetailsSource source
	) {
		return getProcessingOptions(scheme, source).isCoBrandingSupported();
	}

	public boolean isFeatureEnabled(final ProcessingOptions.Feature feature) {
		return features.contains(feature);
	}

	public boolean isFullEmvRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.FULL_EMV_REFUND_WORKFLOW);
	}

	/**
	 * Tests US_EMV_REFUND_WORKFLOW, the same behavior that isUsEmvRefundEnabled tests.
	 */
	public boolean isQuickChipRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_EMV_REFUND_WORKFLOW);
	}

	/**
	 * Ignores schemes; a source with no default falls back to approvedOptions, whose status is
	 * ALLOWED.
	 */
	public boolean isSourceAllowed(final PaymentDetailsSource source) {
		if (sourceSpecificOptions.containsKey(source)) {
			return ProcessingOptions.Status.ALLOWED.equals(sourceSpecificOptions.get(source).getStatus());
		} else {
			return ProcessingOptions.Status.ALLOWED.equals(approvedOptions.getStatus());
		}
	}

	/**
	 * Checks run in order: supported scheme, then the resolved status, then the per-type block
	 * list. A scheme with ALLOWED options is still refused for a type whose blocked set contains
	 * it.
	 */
	public boolean isTransactionAllowed(
			final PaymentDetailsScheme scheme,
			final PaymentDetailsSource source,
			final TransactionType type
	) {
		if (!supportedSchemes.contains(scheme)) {
			return false;
		} else if (this.getProcessingOptions(scheme, source).getStatus() != ProcessingOptions.Status.ALLOWED) {
			return false;
		} else if (shouldBlockTransaction(scheme, type)) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isTransactionTypeBlockedForScheme(
			final PaymentDetailsScheme scheme,
			final TransactionType type
	) {
		if (shouldBlockTransaction(scheme, type)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Either of the two US magstripe selection behaviors enables this.
	 */
	public boolean isUSMagstripeEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_MERCHANT)
				|| accessoryBehaviors.contains(ProcessingOptions.Behavior.US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_SHOPPER);
	}

	public boolean isUsEmvRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_EMV_REFUND_WORKFLOW);
	}

	public void setAidConstraints(de_2 aidConstraints) {
		this.aidConstraints = aidConstraints;
	}

	/**
	 * Sets the blocked transaction types per scheme.
	 * @param blockedTransactionTypes the transaction types per scheme that should be blocked.
	 */
	public void setBlockedTransactionTypesPerScheme(
			final Map<TransactionType, Set<PaymentDetailsScheme>> blockedTransactionTypes
	) {
		// Merges into the existing map: sets for types already present are replaced, other types
		// stay, and the given Set objects are stored as they are.
		this.blockedTransactionTypes.putAll(blockedTransactionTypes);
	}

	/**
	 * Also true for the built-in allowed and blocked fallbacks, which both use DEFAULT.
	 */
	public boolean shouldUseDefaultCvm(final PaymentDetailsScheme scheme, final PaymentDetailsSource source) {
		ProcessingOptions options = getProcessingOptions(scheme, source);
		if (options.getCvm() != ProcessingOptions.CVM.DEFAULT) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Counts only schemes that have overrides, not sources or defaults.
	 */
	public int size() {
		return sourceAndSchemeSpecificOptions.size();
	}


	@Override
	public String toString() {
		return "ProcessingOptionsContainer{" +
				", sourceSpecificOptions=" + sourceSpecificOptions +
				", sourceAndSchemeSpecificOptions=" + sourceAndSchemeSpecificOptions +
				", accessoryBehaviors=" + accessoryBehaviors +
				", features=" + features +
				", blockedTransactionTypesPerScheme=" + blockedTransactionTypes +
				'}';
	}

}
