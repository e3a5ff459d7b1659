/*
 * Converts backend AID-constraint DTOs into a de_2 built from two lists, preferred and standard.
 * Each list is turned entry by entry into de_2.a objects made from aid and priority, then sorted
 * ascending by each entry's b() value.
 */
package io.mpos.shared.processors.payworks.services.response.dto.mappers;

import io.mpos.core.common.obfuscated.de_2;
import io.mpos.shared.processors.payworks.services.response.dto.BackendProcessingOptionsDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AidConstraintsMapper {

	/**
	 * A null DTO list yields an immutable empty list rather than null, so de_2 always receives two
	 * lists.
	 */
	private List<de_2.a> createAidConstraints(List<BackendProcessingOptionsDTO.BackendProcessingOptionsAidConstraintsEntryDto> aidConstraints) {
		if (aidConstraints == null) {
			return Collections.emptyList();
		}

		List<de_2.a> aidConstraintEntries = new ArrayList<>(aidConstraints.size());
		for (BackendProcessingOptionsDTO.BackendProcessingOptionsAidConstraintsEntryDto aidConstraintDto : aidConstraints) {
			de_2.a aidConstraintEntry = new de_2.a(
					aidConstraintDto.getAid(),
					aidConstraintDto.getPriority()
			);
			aidConstraintEntries.add(aidConstraintEntry);
		}
		// highest priority means the lowest number. so priority 1 comes first, priority 3 after 2 and so on
		Collections.sort(aidConstraintEntries, (o1, o2) -> Integer.compare(o1.b(), o2.b()));

		// Collections.sort is stable, so entries with equal b() values keep their backend order:
		// priorities 2, 1, 2 for A, B, C give B, A, C.
		return aidConstraintEntries;
	}

	/**
	 * aidConstraintsDto itself must not be null because it is dereferenced directly, but either of
	 * its lists may be null.
	 */
	public de_2 createPriorities(BackendProcessingOptionsDTO.BackendProcessingOptionsAidConstraintsDto aidConstraintsDto) {
		List<de_2.a> preferredAids = createAidConstraints(aidConstraintsDto.getPreferred());
		List<de_2.a> otherAids = createAidConstraints(aidConstraintsDto.getStandard());

		return new de_2(preferredAids, otherAids);
	}
}
