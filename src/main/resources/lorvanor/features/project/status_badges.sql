-- The status badges a project has authorized, one row per badge (identifier as in available-badges).

-- name: create-status-badges-table!
CREATE TABLE IF NOT EXISTS status_badges (
  project_id BIGINT NOT NULL,
  identifier VARCHAR(64) NOT NULL,
  PRIMARY KEY (project_id, identifier)
)

-- name: select-status-badges
SELECT * FROM status_badges WHERE project_id = :project_id ORDER BY identifier

-- name: select-status-badge
SELECT * FROM status_badges WHERE project_id = :project_id AND identifier = :identifier

-- name: insert-status-badge!
INSERT INTO status_badges (project_id, identifier) VALUES (:project_id, :identifier)

-- name: delete-status-badge!
DELETE FROM status_badges WHERE project_id = :project_id AND identifier = :identifier
