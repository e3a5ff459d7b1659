/*
 * Tracks runtime resources: connected accessories, ongoing transactions, transaction/accessory
 * pairs kept in mTransactionAccessoryBidiMap, per-accessory sets of eW, and a metrics-submission
 * flag. attachTransaction refuses when the accessory or transaction is already paired, and
 * detachTransaction removes the pair and the ongoing entry. canTransaction allows a start only
 * when nothing is ongoing and the accessory is connected and not paired. The accessory set,
 * transaction set and workflow map use synchronized wrappers; the pair map and the flag are used
 * without locking here.
 */
package io.mpos.shared.provider;

import io.mpos.accessories.Accessory;
import io.mpos.core.common.obfuscated.eN;
import io.mpos.core.common.obfuscated.eW;
import io.mpos.transactions.Transaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ResourceHandler {

	private static final String TAG = ResourceHandler.class.getSimpleName();
	private Set<Accessory> mConnectedAccessories;
	private Set<Transaction> mOngoingTransactions;
	private eN<Transaction, Accessory> mTransactionAccessoryBidiMap;
	private Map<Accessory, Set<eW>> mAccessoryToWorkflow;
	private boolean mMetricsSubmissionOngoing;

	public ResourceHandler() {
		mConnectedAccessories = Collections.synchronizedSet(new HashSet<>());
		mOngoingTransactions = Collections.synchronizedSet(new HashSet<>());
		mTransactionAccessoryBidiMap = new eN<>();
		mAccessoryToWorkflow = Collections.synchronizedMap(new HashMap<>());
	}

	/**
	 * Locks the synchronized wrapper so that the check and the insertion happen as one step. Each
	 * set is a CopyOnWriteArraySet, so readers can iterate while workflows are attached or
	 * detached.
	 */
	private void internalInitForWorkflowAndAccessory(final Accessory accessory) {
		synchronized (mAccessoryToWorkflow) {
			if (!mAccessoryToWorkflow.containsKey(accessory)) {
				mAccessoryToWorkflow.put(accessory, new CopyOnWriteArraySet<eW>());
			}
		}
	}

	public void addConnectedAccessory(final Accessory accessory) {
		mConnectedAccessories.add(accessory);
	}

	/**
	 * The accessory is checked before the transaction; on success the transaction is both paired
	 * and marked ongoing.
	 */
	public void attachTransaction(final Transaction transaction, final Accessory accessory) {
		if (isAccessoryUsedForTransaction(accessory)) {
			throw new IllegalArgumentException("This accessory is already attached: " + accessory);
		} else if (isTransactionAttached(transaction)) {
			throw new IllegalArgumentException("This transaction is already attached: " + transaction);
		} else {
			mTransactionAccessoryBidiMap.a(transaction, accessory);
			mOngoingTransactions.add(transaction);
		}
	}

	/**
	 * Marks the transaction ongoing without pairing it to an accessory; the duplicate check
	 * consults only the pair map.
	 */
	public void attachTransaction(final Transaction transaction) {
		if (isTransactionAttached(transaction)) {
			throw new IllegalArgumentException("This transaction is already attached: " + transaction);
		} else {
			mOngoingTransactions.add(transaction);
		}
	}

	/**
	 * The set is created on first use, and adding the same workflow again changes nothing.
	 */
	public void attachWorkflow(final eW workflow, final Accessory accessory) {
		internalInitForWorkflowAndAccessory(accessory);
		mAccessoryToWorkflow.get(accessory).add(workflow);
	}

	/**
	 * Any ongoing transaction, paired or not, blocks a new one.
	 */
	public boolean canTransaction(final Transaction transaction, final Accessory accessory) {
		if (isAnyTransactionOngoing()) {
			return false;
		} else if (!isConnected(accessory)) {
			return false;
		} else {
			return !isAccessoryUsedForTransaction(accessory);
		}
	}

	public void detachTransaction(final Transaction transaction, final Accessory accessory) {
		mTransactionAccessoryBidiMap.c(transaction);
		mOngoingTransactions.remove(transaction);
	}

	public void detachTransaction(final Transaction transaction) {
		mOngoingTransactions.remove(transaction);
	}

	/**
	 * Detaching from an unknown accessory leaves an empty set behind, which isAccessoryInWorkflow
	 * still reads as false.
	 */
	public void detachWorkflow(final eW workflow, final Accessory accessory) {
		internalInitForWorkflowAndAccessory(accessory);
		mAccessoryToWorkflow.get(accessory).remove(workflow);
	}

	/**
	 * Returns a read-only view of the live set, so later attaches and detaches show through it; an
	 * unknown accessory gets an empty set created.
	 */
	public Set<eW> getAttachedWorkflows(final Accessory accessory) {
		internalInitForWorkflowAndAccessory(accessory);
		return Collections.unmodifiableSet(mAccessoryToWorkflow.get(accessory));
	}

	public Transaction getTransactionRunningOnAccessory(final Accessory accessory) {
		return mTransactionAccessoryBidiMap.b(accessory);
	}

	/**
	 * Does not create a set, so an unknown accessory simply gives false.
	 */
	public boolean isAccessoryInWorkflow(final Accessory accessory) {
		Set<eW> haveElements = mAccessoryToWorkflow.get(accessory);
		return (haveElements != null) && !haveElements.isEmpty();
	}

	public boolean isAccessoryUsedForTransaction(final Accessory accessory) {
		return mTransactionAccessoryBidiMap.e(accessory);
	}

	public boolean isAnyTransactionOngoing() {
		return mOngoingTransactions.size() > 0;
	}

	public boolean isConnected(final Accessory accessory) {
		return mConnectedAccessories.contains(accessory);
	}

	public boolean isMetricsSubmissionOngoing() {
		return mMetricsSubmissionOngoing;
	}

	public boolean isOngoing(final Transaction transaction) {
		return mOngoingTransactions.contains(transaction);
	}

	public boolean isTransactionAttached(final Transaction transaction) {
		return mTransactionAccessoryBidiMap.d(transaction);
	}

	public void removeConnectedAccessory(final Accessory accessory) {
		mConnectedAccessories.remove(accessory);
	}

	public void setMetricsSubmissionOngoing(final boolean metricsSubmissionOngoing) {
		mMetricsSubmissionOngoing = metricsSubmissionOngoing;
	}

}
